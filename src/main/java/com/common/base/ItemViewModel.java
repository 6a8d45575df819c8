/*
 * Base for item-level view models, holding the parent view model passed in at construction.
 */
package com.common.base;

import com.common.base.base_mvvm.BaseViewModel;

public class ItemViewModel<VM extends BaseViewModel> {

    protected VM viewModel;

    public ItemViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }
}
