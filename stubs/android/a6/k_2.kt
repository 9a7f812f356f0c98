/*
 * Cloud Firestore's internal types (a6 and e6 are its minified packages; Firestore is not served and
 * the app builds none of it). The merged app router SwitchTask names k_2.e_2 and e6.h_2 in its
 * kind-3 constructor only; that branch throws, as the minifier left it.
 */
package a6

interface k_2 {
    interface e_2
}
