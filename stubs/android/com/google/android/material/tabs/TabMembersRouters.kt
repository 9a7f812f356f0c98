/*
 * Minified member of material's TabLayout.Tab as the merged app routers call it: b(text) is
 * TabLayout.Tab.setText(text).
 */
package com.google.android.material.tabs

fun TabLayout.Tab.b(text: CharSequence?): TabLayout.Tab = setText(text)
