package com.tellefen.android.tools.ui.navigation.reminder

/** Content type lookup that gives every item the same (null) content type. */
internal object NoContentTypeSelector: (Any?) -> Any? {

  /**
   * Returning null puts every item in the list under one content type.
   */
  override fun invoke(item: Any?): Any? {
    return null
  }
}
