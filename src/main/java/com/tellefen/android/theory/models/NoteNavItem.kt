/*
 * Tree node for note navigation parsed by Gson; a node may carry a note id, child items, or both.
 */
package com.tellefen.android.theory.models

import com.google.gson.annotations.SerializedName

class NoteNavItem {

    @SerializedName("title") var title: String = ""
    @SerializedName("noteId") var noteId: String? = null
    @SerializedName("items") var items: List<NoteNavItem>? = null

    /**
     * Equality and hashing use only title and noteId and ignore children, so two nodes with
     * different subtrees compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoteNavItem) return false
        if (title != other.title) return false
        if (noteId != other.noteId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // A null noteId hashes to 0 here.
        result = 31 * result + noteId.hashCode()
        return result
    }

    override fun toString(): String {
        return "NoteNavItem(title=$title, noteId=$noteId)"
    }
}
