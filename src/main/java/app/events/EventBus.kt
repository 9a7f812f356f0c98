package app.events

/** An event bus; a [Subscriber] is one of its listeners (see [app.di.QuestionItemBinding]). */
class EventBus {
    interface Subscriber
}
