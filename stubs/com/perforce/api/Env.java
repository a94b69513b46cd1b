/*
 * Stand-in for the Perforce client library's Env (no registry serves that library).
 * It holds only what sman.SCM sets: the server port, the user, the password, the client
 * executable and the path; P4Process hands them to the client it runs.
 */
package com.perforce.api;

public class Env {

    private String port;
    private String user;
    private String password;
    private String executable = "p4";
    private String path;

    public void setPort(String port) {
        this.port = port;
    }

    public String getPort() {
        return port;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getUser() {
        return user;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setExecutable(String executable) {
        this.executable = executable;
    }

    public String getExecutable() {
        return executable;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
