/*
 * Runs an array of edit actions in order, passing the shared state and the step's index to the
 * processor's matching handler.
 */
package unnamed

class StepRunner(
    private val initialSteps: Array<out EditAction>,
    private val initialProcessor: StepProcessor,
    private val initialState: ContentDispatcher
) {

    suspend fun run() {
        initialSteps.forEachIndexed { i, step ->
            when (step) {
                // Indexes count FINISHED entries too: for [FINISHED, STEP_ONE], handleStepOne
                // receives index 1.
                EditAction.STEP_ONE -> initialProcessor.handleStepOne(initialState, i)
                EditAction.STEP_TWO -> initialProcessor.handleStepTwo(initialState, i)
                // Nothing to do for this step; only the index advances
                EditAction.FINISHED -> {}
            }
        }
    }

}
