package room;

import app.fileupload.FileUploadRepository;
import app.proto.LiveStub;

/** The room settings repository AppComponent provides (provider 26) for the room view models. */
public final class RoomCoverRepository {
    public final LiveStub client;
    public final FileUploadRepository fileUploadRepository;

    public RoomCoverRepository(LiveStub client, FileUploadRepository fileUploadRepository) {
        this.client = client;
        this.fileUploadRepository = fileUploadRepository;
    }
}
