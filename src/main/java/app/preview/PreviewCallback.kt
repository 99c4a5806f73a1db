/*
 * Receives PreviewData through a single onPreviewData callback.
 */
package app.preview

import app.data.PreviewData

//预览回调
interface PreviewCallback{
    fun onPreviewData(previewData: PreviewData)
}
