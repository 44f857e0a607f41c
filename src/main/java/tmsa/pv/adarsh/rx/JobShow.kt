/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package tmsa.pv.adarsh.rx

class JobShow {
}
