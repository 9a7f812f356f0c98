/*
 * Minified names of served fragment types, as the decompiled sign-in files name them; each stands
 * for the served type it names (R8 renamed them in the build the files come from).
 */
package androidx.fragment.app

/** FragmentManager (LoginActionHandler kind 9 shows the gift-card payment sheet on it). */
typealias v_2 = androidx.fragment.app.FragmentManager
