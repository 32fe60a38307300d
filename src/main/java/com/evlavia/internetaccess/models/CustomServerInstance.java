/*
 * Holds one server entry: name, location, config, username, password and type. Lombok generates
 * the accessors and constructors.
 */
package com.evlavia.internetaccess.models;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class CustomServerInstance
{
    String name;
    String location;
    String config;
    String username;
    String password;
    String type;
}
