package com.android.databinding.library;

public final class R {
    private R() {}

    public static final class styleable {
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamily = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery};
        public static final int[] FontFamilyFont = {android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, R.attr.font, R.attr.fontStyle, 2130903263, R.attr.fontWeight, 2130903522};
        
        private styleable() {}
    }
    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131820833;
        public static final int TextAppearance_Compat_Notification_Info = 2131820834;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131820836;
        public static final int TextAppearance_Compat_Notification_Time = 2131820839;
        public static final int TextAppearance_Compat_Notification_Title = 2131820841;
        public static final int Widget_Compat_NotificationActionContainer = 2131821008;
        public static final int Widget_Compat_NotificationActionText = 2131821009;
        
        private style() {}
    }
    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131755107;
        
        private string() {}
    }
    public static final class layout {
        public static final int notification_action = 2131492933;
        public static final int notification_action_tombstone = 2131492934;
        public static final int notification_template_custom_big = 2131492941;
        public static final int notification_template_icon_group = 2131492942;
        public static final int notification_template_part_chronometer = 2131492946;
        public static final int notification_template_part_time = 2131492947;
        
        private layout() {}
    }
    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131361806;
        
        private integer() {}
    }
    public static final class id {
        public static final int action_container = 2131296271;
        public static final int action_divider = 2131296273;
        public static final int action_image = 2131296274;
        public static final int action_text = 2131296280;
        public static final int actions = 2131296281;
        public static final int async = 2131296288;
        public static final int blocking = 2131296292;
        public static final int chronometer = 2131296302;
        public static final int dataBinding = 2131296312;
        public static final int forever = 2131296337;
        public static final int icon = 2131296342;
        public static final int icon_group = 2131296343;
        public static final int info = 2131296346;
        public static final int italic = 2131296347;
        public static final int line1 = 2131296356;
        public static final int line3 = 2131296357;
        public static final int normal = 2131296375;
        public static final int notification_background = 2131296376;
        public static final int notification_main_column = 2131296377;
        public static final int notification_main_column_container = 2131296378;
        public static final int right_icon = 2131296391;
        public static final int right_side = 2131296392;
        public static final int text = 2131296441;
        public static final int text2 = 2131296442;
        public static final int time = 2131296452;
        public static final int title = 2131296453;
        
        private id() {}
    }
    public static final class drawable {
        public static final int notification_action_background = 2131165379;
        public static final int notification_bg = 2131165380;
        public static final int notification_bg_low = 2131165381;
        public static final int notification_bg_low_normal = 2131165382;
        public static final int notification_bg_low_pressed = 2131165383;
        public static final int notification_bg_normal = 2131165384;
        public static final int notification_bg_normal_pressed = 2131165385;
        public static final int notification_icon_background = 2131165386;
        public static final int notification_template_icon_bg = 2131165387;
        public static final int notification_template_icon_low_bg = 2131165388;
        public static final int notification_tile_bg = 2131165389;
        public static final int notify_panel_notification_icon_bg = 2131165390;
        
        private drawable() {}
    }
    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099729;
        public static final int compat_button_inset_vertical_material = 2131099730;
        public static final int compat_button_padding_horizontal_material = 2131099731;
        public static final int compat_button_padding_vertical_material = 2131099732;
        public static final int compat_control_corner_material = 2131099733;
        public static final int notification_action_icon_size = 2131099847;
        public static final int notification_action_text_size = 2131099848;
        public static final int notification_big_circle_margin = 2131099849;
        public static final int notification_content_margin_start = 2131099850;
        public static final int notification_large_icon_height = 2131099851;
        public static final int notification_large_icon_width = 2131099852;
        public static final int notification_main_column_padding_top = 2131099853;
        public static final int notification_media_narrow_margin = 2131099854;
        public static final int notification_right_icon_size = 2131099855;
        public static final int notification_right_side_padding_top = 2131099856;
        public static final int notification_small_icon_background_padding = 2131099857;
        public static final int notification_small_icon_size_as_large = 2131099858;
        public static final int notification_subtext_size = 2131099859;
        public static final int notification_top_pad = 2131099860;
        public static final int notification_top_pad_large_text = 2131099861;
        
        private dimen() {}
    }
    public static final class color {
        public static final int notification_action_color_filter = 2131034224;
        public static final int notification_icon_bg_color = 2131034225;
        public static final int ripple_material_light = 2131034238;
        public static final int secondary_text_default_material_light = 2131034241;
        
        private color() {}
    }
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;
        
        private bool() {}
    }
    public static final class attr {
        public static final int font = 2130903254;
        public static final int fontProviderAuthority = 2130903256;
        public static final int fontProviderCerts = 2130903257;
        public static final int fontProviderFetchStrategy = 2130903258;
        public static final int fontProviderFetchTimeout = 2130903259;
        public static final int fontProviderPackage = 2130903260;
        public static final int fontProviderQuery = 2130903261;
        public static final int fontStyle = 2130903262;
        public static final int fontWeight = 2130903264;
        
        private attr() {}
    }
}
