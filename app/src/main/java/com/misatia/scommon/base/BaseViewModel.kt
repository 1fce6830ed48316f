/*
 * Base for the screen view models. It exposes a LiveData load state that BaseActivity and
 * BaseFragment observe.
 */
package com.misatia.scommon.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.state.LoadState

abstract class BaseViewModel : ViewModel() {
    @JvmField
    val state: MutableLiveData<LoadState> = MutableLiveData()
}
