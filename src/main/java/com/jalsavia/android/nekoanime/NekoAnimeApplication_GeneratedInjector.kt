/*
 * Lets the root component inject a NekoAnimeApplication's members on request.
 */
package com.jalsavia.android.nekoanime

interface NekoAnimeApplication_GeneratedInjector {
    fun injectNekoAnimeApplication(nekoAnimeApplication: NekoAnimeApplication)
}
