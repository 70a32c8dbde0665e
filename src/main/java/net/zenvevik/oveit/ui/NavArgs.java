/*
 * Constant names for extras and bundle keys, controller tags, a result code and an HTTP status
 * code.
 */
package net.zenvevik.oveit.ui;

public interface NavArgs {

    String EVENT = "EVENT";

    String KEY_SCAN = "KEY_SCAN";

    String SCAN_RESULT = "SCAN_RESULT";

    String SCAN_ERROR_MESSAGE = "SCAN_ERROR_MESSAGE";

    String EVENT_NAME = "EVENT_NAME";

    String EVENT_TYPE_ID = "EVENT_TYPE_ID";

    String ADDON_ID = "ADDON_ID";

    String SELECTED_TAB = "SELECTED_TAB";

    String TICKET_TYPE = "TICKET_TYPE";

    String TICKET_ADDON = "TICKET_ADDON";

    int RESULT_LOGOUT_USER = 777;

    /**
     * These tags let code find controllers by name through Router.getControllerWithTag.
     */
    String TAG_CHECKIN_PARENT_CONTROLLER = "TAG_CHECKIN_PARENT_CONTROLLER";

    String TAG_NFC_CONTROLLER = "TAG_NFC_CONTROLLER";

    String TAG_CAMERA_CONTROLLER = "TAG_CAMERA_CONTROLLER";

    String TAG_MANUAL_INPUT_CONTROLLER = "TAG_MANUAL_INPUT_CONTROLLER";

    /**
     * The HTTP status code for Forbidden.
     */
    int HTTP_FORBIDDEN_ERROR_CODE = 403;
}
