package app.data

/** The source a question item is bound from (see [app.di.QuestionItemBinding]). */
interface DataSource
