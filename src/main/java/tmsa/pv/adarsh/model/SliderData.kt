/*
 * Pairs a slide title with an optional, nullable integer image value.
 */
package tmsa.pv.adarsh.model

class SliderData(
    var slideTitle: String,
    var slideImage: Int?
)
