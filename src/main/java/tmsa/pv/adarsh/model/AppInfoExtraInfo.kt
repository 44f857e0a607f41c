/*
 * Declares an empty class with no fields or members.
 */
package tmsa.pv.adarsh.model

class AppInfoExtraInfo
