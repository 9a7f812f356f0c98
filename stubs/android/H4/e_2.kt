/*
 * A library class R8 repackaged under H4 that no served artifact matches (no served lambda posts
 * a(true) on a class of that shape). The merged app router SwitchTask (kind 0) runs its posted
 * a(true); only that member is declared, for the library's own class to carry. Nothing in the app
 * builds one.
 */
package H4

interface e_2 {
    fun a(value: Boolean)
}
