/*
 * Reads the whole response body as text and turns it into one of three results. An error body
 * becomes a thrown command error, a map-typed call gets the quoted variables the body declares,
 * and any other call gets the trimmed text. The error check runs first, so an error body never
 * reaches the map or text branches.
 */
package converter;

import com.zennolia.projectx.camera.hisilicon.CommandExecuteError;
import com.zennolia.projectx.camera.hisilicon.CommandFormatError;
import com.zennolia.projectx.camera.hisilicon.CommandNotFoundError;
import com.zennolia.projectx.camera.hisilicon.CommandTypeError;
import com.zennolia.projectx.camera.hisilicon.CommandUnknownError;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * The HiSilicon camera's CGI response parser (ResponseConverterFactory, kind 10).
 * <ul>
 * <li>A failed command answers {@code Error: <kind> (<errno>)}, kind one of format, notfound, type,
 * execute; it becomes the matching Command*Error (any other kind: CommandUnknownError).</li>
 * <li>A Map&lt;String, String&gt; answer is read from its {@code var key="value";} lines, in order.</li>
 * <li>Any other answer type gets the body text without surrounding white space ("Success", the
 * file list JSON, ...).</li>
 * </ul>
 */
public final class StringConverter implements Converter<ResponseBody, Object> {
    /**
     * Anchored with ^ and no MULTILINE flag, so only an error at the start of the body (after
     * optional white space) counts; e.g. "Error: notfound (-3)" gives kind "notfound" and errno
     * -3.
     */
    public static final Pattern ERROR = Pattern.compile("^\\s*Error:\\s*(\\w+)\\s*\\((-?\\d+)\\)");
    /**
     * Matches var key="value"; anywhere in the body; a value containing a double quote does not
     * match, so that declaration is skipped.
     */
    public static final Pattern VAR = Pattern.compile("var\\s+([\\w.-]+)\\s*=\\s*\"([^\"]*)\"\\s*;");

    public final Type type;
    public final int kind;

    public StringConverter(Type type, int kind) {
        this.type = type;
        this.kind = kind;
    }

    @Override
    public Object convert(ResponseBody body) throws IOException {
        String text;
        try {
            text = body.string();
        } finally {
            // Closed in finally so the body is released even when reading fails.
            body.close();
        }
        Matcher error = ERROR.matcher(text);
        if (error.find()) {
            // A code too large for an int throws NumberFormatException here instead of a command
            // error.
            int errno = Integer.parseInt(error.group(2));
            switch (error.group(1)) {
                case "format":
                    // The leading throw tells the compiler that the branch ends; sneaky itself
                    // never returns normally.
                    throw sneaky(new CommandFormatError(errno));
                case "notfound":
                    throw sneaky(new CommandNotFoundError(errno));
                case "type":
                    throw sneaky(new CommandTypeError(errno));
                case "execute":
                    throw sneaky(new CommandExecuteError(errno));
                default:
                    throw sneaky(new CommandUnknownError(errno));
            }
        }
        if (isMap(type)) {
            Map<String, String> map = new LinkedHashMap<>();
            Matcher var = VAR.matcher(text);
            while (var.find()) map.put(var.group(1), var.group(2));
            return map;
        }
        return text.trim();
    }

    public static boolean isMap(Type type) {
        // Map<String, String> arrives as a ParameterizedType, so its raw class is tested; any Map
        // subtype counts, while types that are not classes (type variables, wildcards) do not.
        Type raw = type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type;
        return raw instanceof Class && Map.class.isAssignableFrom((Class<?>) raw);
    }

    /**
     * Retrofit lets only IOException out of a converter; the command error (a checked
     * CameraException) is thrown as it is, so getValueOrThrow hands it to its caller unchanged.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Throwable> RuntimeException sneaky(Throwable error) throws T {
        // The cast to T is unchecked and erased at run time; T is inferred as RuntimeException at
        // the call sites, which keeps the compiler from demanding that the checked type be
        // declared.
        throw (T) error;
    }
}
