package books

/** A book of the theory section, under the name the book actions import. */
typealias Book = exam.content.Book
