package com.evlavia.internetaccess.data.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evlavia.internetaccess.data.repository.ExploreRepository;
import com.evlavia.internetaccess.data.viewModel.ExploreViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory implements ViewModelProvider.Factory {

    private final ExploreRepository repository;

    public ViewModelFactory(ExploreRepository exploreRepository) {
        Intrinsics.checkNotNullParameter(exploreRepository, "repository");
        this.repository = exploreRepository;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Always builds an ExploreViewModel whatever modelClass asks for. Requesting another type
        // fails with ClassCastException where the result is used.
        return (T) new ExploreViewModel(this.repository);
    }
}
