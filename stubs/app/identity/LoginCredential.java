// Stand-in for Firebase Auth's AuthCredential (Firebase is not served); g7.d_2 is the credential.
package app.identity;
public interface LoginCredential {
}
