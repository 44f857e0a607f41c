/*
 * Holds one checklist question, its response and three action remarks; every field is nullable but
 * defaults to empty.
 */
package tmsa.pv.adarsh.model

data class InitialCheckListQuestion(var question: String? = "",
                            var response: String? = "",
                            var t1_action_remark: String? = "",
                            var t2_action_remark: String? = "",
                            var t3_action_remark: String? = ""
)
