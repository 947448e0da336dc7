/*
 * Registers constraint references for the ids label, value and arrow and applies the matching
 * constraint object's function to each one.
 */
package app.bloodpressure

import androidx.constraintlayout.compose.ConstraintSetScope

object ConstraintSetFactory {
    fun defineConstraints(scope: ConstraintSetScope) {
        val labelRef = scope.createRefFor("label")
        val valueRef = scope.createRefFor("value")
        val arrowRef = scope.createRefFor("arrow")

        scope.constrain(labelRef, LabelConstraint::constrainLabel)
        scope.constrain(valueRef, ValueConstraint::constrainValue)
        scope.constrain(arrowRef, ArrowConstraint::constrainArrow)
    }

}
