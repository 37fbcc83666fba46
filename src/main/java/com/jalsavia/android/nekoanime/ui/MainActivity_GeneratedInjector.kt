/*
 * Lets the activity's component inject a MainActivity's members on request.
 */
package com.jalsavia.android.nekoanime.ui

interface MainActivity_GeneratedInjector {
    fun injectMainActivity(mainActivity: MainActivity)
}
