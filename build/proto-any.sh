#!/bin/bash
# Build step run by Maven after protoc (generate-sources): the messages of src/main/proto carry
# google.protobuf.Any in the project's own copy of it (com.google.protobuf.Any1, AnyOrBuilder1,
# AnyProto1, written beside the other generated files), so the generated sources are pointed at
# that copy instead of protobuf-java's Any.
set -e
T=${1:-target}
for d in "$T/generated-sources/protobuf/java" "$T/generated-sources/protobuf/grpc-java"; do
  [ -d "$d" ] || continue
  grep -rlE 'com\.google\.protobuf\.Any(OrBuilder|Proto)?\b' "$d" | xargs -r perl -pi -e 's/\bcom\.google\.protobuf\.Any(OrBuilder|Proto)?\b/com.google.protobuf.Any${1}1/g'
done
