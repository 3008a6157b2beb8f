/*
 * Builds LoginViewModel instances for ViewModelProvider, wiring each one to a LoginRepository
 * obtained with a fresh LoginDataSource.
 */
package com.almevel.mumuview.test.login.login;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import unnamed.LoginDataSource;
import unnamed.LoginRepository;

/**
 * ViewModel провайдер, созданеия Viewmodel с переданными аргументами
 */
public class LoginViewModelFactory implements ViewModelProvider.Factory {

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The test is whether the requested class is LoginViewModel or one of its supertypes, so
        // asking for ViewModel.class also yields a LoginViewModel.
        if (modelClass.isAssignableFrom(LoginViewModel.class)) {
            //noinspection unchecked
            return (T) new LoginViewModel(LoginRepository.getInstance(new LoginDataSource()));
        } else {
            // Any other requested class is rejected with an exception.
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
