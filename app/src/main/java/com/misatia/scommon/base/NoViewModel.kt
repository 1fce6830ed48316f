package com.misatia.scommon.base

//作用：当不需要ViewModel时，使用NoViewModel.
class NoViewModel : BaseViewModel()
