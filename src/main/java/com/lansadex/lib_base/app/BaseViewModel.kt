package com.lansadex.lib_base.app

import androidx.lifecycle.ViewModel

/**
 * Open and not abstract, so the base classes can create it when a screen passes no model class.
 */
open class BaseViewModel : ViewModel()
