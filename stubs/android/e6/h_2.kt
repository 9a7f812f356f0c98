/*
 * Cloud Firestore's internal type under its minified name (not served); see a6/k_2.kt. Only named
 * by the merged app router SwitchTask's kind-3 constructor.
 */
package e6

interface h_2
