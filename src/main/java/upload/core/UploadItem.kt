package upload.core

/**
 * An action of a file uploader's store: what the uploader asks for (a slot, picked files, a
 * removal) and what the checks and uploads report back, each naming the uploader by its id.
 */
interface UploadItem
