/*
 * Declares an empty class with no properties, so it holds no data.
 */
package tmsa.pv.adarsh.model

class DetailExtraInfo
