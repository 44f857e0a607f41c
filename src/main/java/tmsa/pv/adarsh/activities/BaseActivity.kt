/*
 * Open AppCompatActivity subclass with no members, for other activities to extend.
 */
package tmsa.pv.adarsh.activities

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity(){
}
