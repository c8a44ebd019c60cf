/*
 * Pairs a controller model with its post-queue item so the two travel together. Both references
 * are stored without null checks and can be replaced through setters, so either one may be null.
 */
package com.jalbenia.authorization.horizont.controller.dto;

import com.jalbenia.smarthome.core.controller.model.IControllerModel;

public class PostControllerWrapper {
    private IControllerModel controllerModel;
    private PostControllerQueueItem postController;

    public PostControllerWrapper(IControllerModel controllerModel, PostControllerQueueItem postController) {
        this.controllerModel = controllerModel;
        this.postController = postController;
    }

    public IControllerModel getControllerModel() {
        return controllerModel;
    }

    public void setControllerModel(IControllerModel controllerModel) {
        this.controllerModel = controllerModel;
    }

    public PostControllerQueueItem getPostController() {
        return postController;
    }

    public void setPostController(PostControllerQueueItem postController) {
        this.postController = postController;
    }
}
