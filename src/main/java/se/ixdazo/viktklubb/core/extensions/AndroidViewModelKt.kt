package se.ixdazo.viktklubb.core.extensions

import android.app.Application

import androidx.lifecycle.AndroidViewModel

/**
 * Returns the view model's Application, with getApplication's generic type inferred as
 * Application.
 */
fun AndroidViewModel.app(): Application = getApplication()
