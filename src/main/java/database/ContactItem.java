/*
 * Immutable value written to and read from ContactDatabase. The four strings map one to one onto
 * its columns and are never checked, so any of them may be null.
 */
package database;

/** One saved fake-call contact: name, number, the picture's file path and the copied video's path. */
public class ContactItem {
    private final String name, number, imagePath, videoPath;

    public ContactItem(String name, String number, String imagePath, String videoPath) {
        this.name = name;
        this.number = number;
        this.imagePath = imagePath;
        this.videoPath = videoPath;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
