/*
 * A plain ViewModel subclass that adds no state or members of its own.
 */
package com.misatia.scommon.utils

import androidx.lifecycle.ViewModel

class UIViewModel : ViewModel()
