/*
 * Mutable issue record; each secondary constructor sets only the type or only the content.
 */
package com.yy.booster.base.issue

import org.json.JSONObject

class Issue() {
  var type = 0
  var content: JSONObject? = null
  var tag: String? = null
  var key: String? = null
  constructor(type: Int) : this() {
    this.type = type
  }

  constructor(content: JSONObject) : this() {
    this.content = content
  }

  override fun toString(): String {
    // A null tag or key prints as "null", while null content prints as an empty string.
    return String.format("tag[%s]type[%d];key[%s];content[%s]", tag, type, key, content?.toString() ?: "")
  }

}
