/*
 * Two polarity values with fixed integer scores, five and one.
 */
package app.settings

enum class Polarity(val score: Int){
    POSITIVE(5),NEGATIVE(1);
}
