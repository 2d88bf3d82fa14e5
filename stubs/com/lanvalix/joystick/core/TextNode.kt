/* Stand-in for the joystick engine's text node (see Node): keeps its text and style, draws nothing. */
package com.lanvalix.joystick.core

class TextNode : Node() {
    var text: String = ""
    var bold: Boolean = false
    var fontSize: Float = 0f
    var color: Color2 = Color2.white()
}
