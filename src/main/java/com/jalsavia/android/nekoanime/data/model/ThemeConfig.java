/*
 * Lists the three theme choices: dark, light, or following the system setting.
 */
package com.jalsavia.android.nekoanime.data.model;

public enum ThemeConfig {
    THEME_CONFIG_DARK,
    THEME_CONFIG_LIGHT,
    THEME_CONFIG_FOLLOW_SYSTEM
}
