/*
 * Holds a chat operator's user id, a timestamp, and an optional nickname and avatar URL, all read
 * through getters. Java serialization goes through one string: writeObject writes the whole object
 * with JsonProvider.getDefault(), and readObject reads that string back. It rebuilds a temporary
 * Operator with new__2 and copies the four fields into this instance, since readObject must fill
 * the object being restored. Both sides must use the same provider so that what is written can be
 * read back.
 */
package im.crisp.client.internal.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.serialization.JsonProvider;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.Date;

/**
 * An operator of the chat.
 */
public final class Operator implements Serializable {

    static final long serialVersionUID = 1L;
    @SerializedName("avatar")
    @Nullable
    private URL avatar;
    @SerializedName("nickname")
    @Nullable
    private String nickname;
    @SerializedName("timestamp")
    @NonNull
    private Date timestamp;
    @SerializedName("user_id")
    @NonNull
    private String userId;

    private Operator(@NonNull String userId, @NonNull Date timestamp, @Nullable String nickname, @Nullable URL avatarUrl) {
        this.userId = userId;
        this.avatar = avatarUrl;
        this.nickname = nickname;
        this.timestamp = timestamp;
    }

    /**
     * A field added to the class must also be copied here, or it is lost when the object is
     * restored.
     */
    private void readObject(@NonNull ObjectInputStream ois) throws IOException, JsonParseException {
        Operator tmp = (Operator) JsonProvider.getDefault().new__2(Operator.class, ois.readUTF());
        avatar = tmp.avatar;
        nickname = tmp.nickname;
        timestamp = tmp.timestamp;
        userId = tmp.userId;
    }

    private void writeObject(@NonNull ObjectOutputStream oos) throws IOException {
        oos.writeUTF(JsonProvider.getDefault().this__2(this));
    }

    /**
     * The URL of the avatar.
     */
    @Nullable
    public URL getAvatar() {
        return this.avatar;
    }

    /**
     * The nickname of this operator.
     */
    @Nullable
    public String getNickname() {
        return this.nickname;
    }

    /**
     * The identifier of this operator.
     */
    @NonNull
    public String getUserId() {
        return this.userId;
    }
}
