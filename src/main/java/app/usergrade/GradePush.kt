/*
 * Carries the grade, texts and coin counts parsed from a grade push body.
 */
package app.usergrade

data class GradePush(
    val content: String,
    val title: String,
    val grade: Int,
    val rewardMicoCoins: Int,
    val currentMicoCoins: Int,
)
