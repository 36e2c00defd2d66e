/*
 * Concrete callback holding the TaskResultSource that ResultCallbackStub completes when a code 1
 * transaction arrives.
 */
package sms.retriever;

import app.tasks.TaskResultSource;

public final class TaskResultCallback extends ResultCallbackStub {

    public final TaskResultSource taskSource;

    public TaskResultCallback(TaskResultSource taskSource) {
        this.taskSource = taskSource;
    }
}
