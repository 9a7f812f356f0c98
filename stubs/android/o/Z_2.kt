/*
 * A library class R8 repackaged under o that no served artifact matches. The merged app router
 * SwitchTask (kind 13) runs its posted c(false); only that member is declared, for the library's
 * own class to carry. Nothing in the app builds one.
 */
package o

interface Z_2 {
    fun c(value: Boolean)
}
