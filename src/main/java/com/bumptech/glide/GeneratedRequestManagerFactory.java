/*
 * Makes Glide hand out the app's GlideRequests wherever it would build a plain RequestManager;
 * GeneratedAppGlideModuleImpl returns this factory to Glide.
 */
package com.bumptech.glide;

import android.content.Context;

import app.glide.GlideRequests;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/** What Glide's annotation processor generates: request managers are the app's GlideRequests. */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        // Passes every argument through unchanged, so the new GlideRequests follows the lifecycle
        // and tree node that Glide supplied.
        return new GlideRequests(glide, lifecycle, treeNode, context);
    }
}
