/*
 * Empty view model for binding screens that need no view model of their own.
 */
package net.zenvevik.oveit.ui;

import net.zenvevik.fuse.databinding.BindingViewModel;

public final class NoViewModel extends BindingViewModel {
}
