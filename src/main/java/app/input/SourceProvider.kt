/*
 * Supplies the current input source as its raw Int code.
 */
package app.input

interface SourceProvider {
    fun getSource(): Int
}
