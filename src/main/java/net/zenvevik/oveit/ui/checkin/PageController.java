/*
 * Base for the check-in tab pages. CheckinPagerAdapter calls pageInFocus on the selected page and
 * pageOutOfFocus on the others at each page change.
 */
package net.zenvevik.oveit.ui.checkin;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import net.zenvevik.fuse.ComponentViewModel;
import net.zenvevik.fuse.conductor.BindingController;

public abstract class PageController<T extends ViewDataBinding, VM extends ComponentViewModel> extends BindingController<T, VM> {

    public PageController() {
    }

    public PageController(Bundle args) {
        super(args);
    }

    public abstract void pageInFocus();

    public abstract void pageOutOfFocus();

}
