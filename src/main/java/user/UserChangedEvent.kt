package user

import model.UserData

/** Posted on the EventBus each time the signed-in user changes; [user] is null after a sign-out. */
class UserChangedEvent(val user: UserData?)
