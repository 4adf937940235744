package app.fileupload;

public abstract class UploadScene {

	public final String label;

	public UploadScene(String label) {
		this.label = label;
	}

	/**
	 * Each scene has a fixed label, and INSTANCE is a shared copy. Constructors stay public, so
	 * new instances can still be made.
	 */
	public static final class AvatarScene extends UploadScene {
		public static final AvatarScene INSTANCE = new AvatarScene();
		public AvatarScene() { super("AVATAR"); }
	}
	public static final class RegisterAvatarScene extends UploadScene {
		public static final RegisterAvatarScene INSTANCE = new RegisterAvatarScene();
		public RegisterAvatarScene() { super("REGISTER_AVATAR"); }
	}
	public static final class PhotoScene extends UploadScene {
		public static final PhotoScene INSTANCE = new PhotoScene();
		public PhotoScene() { super("PHOTO"); }
	}
	public static final class ImChatScene extends UploadScene {
		public static final ImChatScene INSTANCE = new ImChatScene();
		public ImChatScene() { super("IM_CHAT"); }
	}
	public static final class RoomCoverScene extends UploadScene {
		public static final RoomCoverScene INSTANCE = new RoomCoverScene();
		public RoomCoverScene() { super("ROOM_COVER"); }
	}

	/**
	 * The scene without a fixed label: its protected constructor gives a null label, the public one
	 * the caller's; it has no shared instance.
	 */
	public static final class UnknownScene extends UploadScene {
		protected UnknownScene() { super(null); }
		/** A scene named by its caller (the web page's upload scene). */
		public UnknownScene(String label) { super(label); }
	}
}
