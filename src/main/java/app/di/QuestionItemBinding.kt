package app.di

/**
 * A question list item's binding; [Holder] is what [DispatchTask][app.tasks.DispatchTask] is made
 * with (kind 2), together with a [DataSource][app.data.DataSource] and an
 * [EventBus.Subscriber][app.events.EventBus.Subscriber] it does not keep.
 */
class QuestionItemBinding {
    class Holder
}
